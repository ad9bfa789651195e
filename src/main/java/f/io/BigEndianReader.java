/*
 * Reads fixed-width unsigned big-endian integers from either a PeekableInput or a PeekableStream
 * through one eight-byte scratch buffer, which both readers share, so calls on one instance must
 * not overlap.
 */
package f.io;

import parsing.PeekableInput;

import java.util.ArrayDeque;

import extractor.PeekableStream;

public final class BigEndianReader {
    public Object source;
    public final byte[] buffer;
    public int count;
    public int index;
    public final ArrayDeque pending;
    public final Object reader;
    public long position;

    /**
     * Both type branches allocate the same buffer, queue and VarIntReader.
     */
    public BigEndianReader(int type) {
        switch (type) {
            case 1:
                this.buffer = new byte[8];
                this.pending = new ArrayDeque();
                this.reader = new VarIntReader();
                break;
            default:
                this.buffer = new byte[8];
                this.pending = new ArrayDeque();
                this.reader = new VarIntReader();
                break;
        }
    }

    /**
     * byteCount must be at most 8, the buffer size.
     */
    public long readUnsignedBytes(PeekableInput input, int byteCount) {
        byte[] bytes = this.buffer;
        input.readFully(bytes, 0, byteCount, false);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            // Each byte shifts the total left by 8 and is masked to stay unsigned, e.g. bytes 0x01
            // 0x02 give 0x0102, which is 258.
            value = (value << 8) | ((long) (bytes[i] & 255));
        }
        return value;
    }

    public long readUnsignedBytesFromStream(PeekableStream stream, int byteCount) {
        byte[] bytes = this.buffer;
        stream.readFully(bytes, 0, byteCount, false);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            value = (value << 8) | ((long) (bytes[i] & 255));
        }
        return value;
    }
}
