package app.parcel;

import app.bitstream.BitReader;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

public abstract class BitReaderUtil {
    /**
     * Reads prefixBits; an all-ones prefix escapes to suffixBits0, and an all-ones first suffix
     * escapes to suffixBits1. For example, with 5, 8, 16, a prefix of 31 and suffix 255 gives 286
     * plus the last read. Returns -1 if bits run out at any stage.
     */
    public static int readCodedValue(BitReader bitReader, int prefixBits, int suffixBits0, int suffixBits1) {
        int maxBits = Math.max(prefixBits, Math.max(suffixBits0, suffixBits1));
        // Caps widths at 31 so the 1 << n masks below stay positive ints.
        Preconditions.checkArgument(maxBits <= 31);
        int prefixMax = (1 << prefixBits) - 1;
        int firstSuffixMax = (1 << suffixBits0) - 1;
        // Sum of the largest values; the result is not used.
        IntMath.checkedAdd(IntMath.checkedAdd(prefixMax, firstSuffixMax), 1 << suffixBits1);
        if (bitReader.bitsLeft() < prefixBits) {
            return -1;
        }

        int prefixValue = bitReader.readBits(prefixBits);
        if (prefixValue != prefixMax) {
            return prefixValue;
        }

        if (bitReader.bitsLeft() < suffixBits0) {
            return -1;
        }

        int firstSuffix = bitReader.readBits(suffixBits0);
        int total = prefixValue + firstSuffix;
        if (firstSuffix != firstSuffixMax) {
            return total;
        }

        if (bitReader.bitsLeft() < suffixBits1) {
            return -1;
        }

        return total + bitReader.readBits(suffixBits1);
    }

    /**
     * Both flags are read before either optional skip, so the order of the skips cannot change.
     */
    public static void skipHeaderFlags(BitReader bitReader) {
        bitReader.skipBits(3);
        bitReader.skipBits(8);
        boolean extensionFlag = bitReader.readBit();
        boolean readHeaderFlag = bitReader.readBit();
        if (extensionFlag) {
            bitReader.skipBits(5);
        }
        if (readHeaderFlag) {
            bitReader.skipBits(6);
        }
    }

    /**
     * Reads a 2-bit count; a count of 3 consumes only those two bits.
     */
    public static void skipRefPicList(BitReader bitReader) {
        int listCount = bitReader.readBits(2);
        int picNumLength = 6;
        if (listCount == 0) {
            bitReader.skipBits(6);
            return;
        }
        int refIdxLength = 5;
        // If readCodedValue returns -1, this becomes 0, so no entry bits are skipped.
        int refIdcLength = readCodedValue(bitReader, 5, 8, 16) + 1;
        if (listCount == 1) {
            bitReader.skipBits(refIdcLength * 7);
            return;
        }
        if (listCount == 2) {
            boolean realRefIdc = bitReader.readBit();
            int numRefIdx;
            if (realRefIdc) {
                numRefIdx = 1;
            } else {
                numRefIdx = 5;
            }
            if (realRefIdc) {
                refIdxLength = 7;
            }
            if (realRefIdc) {
                picNumLength = 8;
            }
            for (int i = 0; i < refIdcLength; i++) {
                int picNum;
                if (bitReader.readBit()) {
                    bitReader.skipBits(7);
                    picNum = 0;
                } else {
                    if (bitReader.readBits(2) == 3 && bitReader.readBits(refIdxLength) * numRefIdx != 0) {
                        bitReader.skipBit();
                    }
                    picNum = bitReader.readBits(picNumLength) * numRefIdx;
                    if (picNum != 0 && picNum != 180) {
                        bitReader.skipBit();
                    }
                    bitReader.skipBit();
                }
                // A set flag here skips the next entry.
                if (picNum != 0 && picNum != 180 && bitReader.readBit()) {
                    i++;
                }
            }
        }
    }
}
