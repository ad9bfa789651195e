package app.bitstream;

/**
 * Stand-in for the media player's bit array reader, which Maven Central doesn't serve: reads bits
 * most significant first from a byte array.
 */
public final class BitReader {
    public final byte[] data;
    private int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /** The constructor form app/media/dispatch/MediaDispatcher calls for its scratch array: limit, kind and marker change nothing here. */
    public BitReader(byte[] data, int limit, int kind, byte marker) {
        this(data);
    }

    public void setPosition(int position) {
        bitPosition = position;
    }

    public int bitsLeft() {
        return data.length * 8 - bitPosition;
    }

    public boolean readBit() {
        boolean bit = (data[bitPosition >> 3] & (0x80 >> (bitPosition & 7))) != 0;
        bitPosition++;
        return bit;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int numBits) {
        bitPosition += numBits;
    }
}
