/*
 * Decodes variable-length integers whose byte count is given by the position of the highest set
 * bit in the first byte, reading the bytes through an eight-byte buffer.
 */
package f.io;

import extractor.PeekableStream;

public final class VarIntReader {
    public static final long[] MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer = new byte[8];
    public int length;
    public int pendingLength;

    public static long decodeVarInt(byte[] bytes, int byteCount, boolean removeMask) {
        // With removeMask the length marker bit is cleared, e.g. bytes 0x41 0x23 with byteCount 2
        // clear bit 64 to give 0x01, then 0x0123, which is 291.
        long value = bytes[0] & 0xffL;
        if (removeMask) {
            value &= ~MASKS[byteCount - 1];
        }
        for (int i = 1; i < byteCount; i++) {
            value = (value << 8) | (bytes[i] & 0xffL);
        }
        return value;
    }

    public static int findLengthMask(int firstByte) {
        // A first byte with bit 128 set gives 1, one with only bit 1 set gives 8, and a zero byte
        // gives -1.
        for (int i = 0; i < 8; i++) {
            if ((MASKS[i] & firstByte) != 0L) {
                return i + 1;
            }
        }
        return -1;
    }

    // Returns -1 at the end of input and -2 when the encoded length exceeds maximumLength.
    public final long readVarInt(PeekableStream stream, boolean allowEndOfInput, boolean removeMask, int maximumLength) {
        if (this.length == 0) {
            if (!stream.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            this.pendingLength = findLengthMask(this.buffer[0] & 255);
            if (this.pendingLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.length = 1;
        }
        int byteCount = this.pendingLength;
        // An over-long value clears the buffered state, so the next call starts at a new first
        // byte.
        if (byteCount > maximumLength) {
            this.length = 0;
            return -2L;
        }
        if (byteCount != 1) {
            // If this read throws, length stays 1 and the next call reuses the buffered first byte
            // instead of reading another.
            stream.readFully(this.buffer, 1, byteCount - 1, false);
        }
        this.length = 0;
        return decodeVarInt(this.buffer, this.pendingLength, removeMask);
    }
}
