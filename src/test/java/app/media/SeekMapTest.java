/*
 * Checks that SeekMap, built for 4-byte blocks at 32000 bytes a second starting after a 44-byte
 * header, finds seek points that bracket a requested time by whole blocks and clamps requests past
 * the end to the last block.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import app.audio.StreamInfo;
import app.seek.SeekPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekMapTest {

    @Test
    public void bracketsTheRequestedTimeByBlocks() {
        // 16-bit stereo at 8 kHz: 4-byte blocks, 32000 bytes a second, data after a 44-byte header
        SeekMap map = new SeekMap(new StreamInfo(4, 32000), 4, 44, 44 + 32000 * 2 + 2);

        // The 64002 data bytes divided by 4 round down to 16000 blocks, dropping the two trailing
        // bytes; 16000 blocks at 8000 a second last 2000000 us.
        assertEquals(16000, map.blockCount);
        assertEquals(2000000, map.getDurationUs());

        // 500010 us falls in block 4000, which starts at 4000 * 125 = 500000 us and at byte 44 +
        // 16000; the next block starts at 500125 us.
        SeekPoints between = map.getSeekPoints(500010);
        assertEquals(500000, between.first.timeUs);
        assertEquals(44 + 16000, between.first.position);
        assertEquals(500125, between.second.timeUs);
        assertEquals(44 + 16004, between.second.position);

        SeekPoints exact = map.getSeekPoints(500000);
        assertEquals(exact.first, exact.second);

        // Past the end, both points are the last block, 15999, at 15999 * 125 = 1999875 us.
        SeekPoints past = map.getSeekPoints(9000000);
        assertEquals(1999875, past.first.timeUs);
        assertEquals(past.first, past.second);
    }
}
