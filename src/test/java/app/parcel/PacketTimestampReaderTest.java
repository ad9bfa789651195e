package app.parcel;

import static org.junit.Assert.assertEquals;

import com.xiaomi.push.service.ByteReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reads the clock reference of a transport stream packet of the wanted stream id.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketTimestampReaderTest {
    private static final long UNSET = -9223372036854775807L;

    /** Stream id 256, adaptation field of 7 bytes with the clock flag, clock bytes 01 02 03 04 80 00. */
    private static final byte[] PACKET = {0x47, 0x01, 0x00, 0x20, 7, 0x10, 1, 2, 3, 4, (byte) 0x80, 0};

    @Test
    public void readsClockOfWantedStreamOnly() {
        assertEquals((1L << 25) | (2L << 17) | (3L << 9) | (4L << 1) | 1L,
                PacketTimestampReader.readTimestamp(new ByteReader(PACKET), 0, 256));
        assertEquals(UNSET, PacketTimestampReader.readTimestamp(new ByteReader(PACKET), 0, 257));

        byte[] noClock = PACKET.clone();
        noClock[5] = 0;
        assertEquals(UNSET, PacketTimestampReader.readTimestamp(new ByteReader(noClock), 0, 256));
    }
}
