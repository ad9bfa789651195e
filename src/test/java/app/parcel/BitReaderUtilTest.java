/*
 * Reads coded values with a 2-bit prefix and 3- and 4-bit suffixes through
 * BitReaderUtil.readCodedValue, from bytes written out bit by bit, and expects an exception when a
 * suffix width of 32 is requested.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.bitstream.BitReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A coded value: a prefix whose all-ones value escapes to a first suffix, whose all-ones value
 * escapes to a second.
 */
@RunWith(RobolectricTestRunner.class)
public class BitReaderUtilTest {
    private static int read(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return BitReaderUtil.readCodedValue(new BitReader(data), 2, 3, 4);
    }

    @Test
    public void readsPrefixAndEscapedSuffixes() {
        // Prefix 01 is below the all-ones value 3, so it is the result: 1.
        assertEquals(1, read(0b01000000));
        // Prefix 11 escapes; the suffix 101 = 5 is added to 3, giving 8.
        assertEquals(3 + 5, read(0b11101000));
        // Prefix 11 and suffix 111 both escape, adding 3 + 7; the 4-bit suffix 1101 = 13 brings
        // the total to 23.
        assertEquals(3 + 7 + 13, read(0b11111110, 0b10000000));
        // A byte of all ones yields -1 rather than a sum.
        assertEquals(-1, read(0b11111111));
        assertThrows(IllegalArgumentException.class,
                () -> BitReaderUtil.readCodedValue(new BitReader(new byte[4]), 2, 3, 32));
    }
}
