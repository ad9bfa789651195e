package app.decode;

/**
 * Byte helpers of the biosignal API: the device sends its numbers little-endian (lowest byte
 * first), except the BITalino frames, whose pairs are combined with {@link #combine}.
 */
public abstract class ByteUtils {

    /** Unsigned 16-bit value from two bytes, lowest first. */
    public static int twoBytesToInt(byte low, byte high) {
        return (low & 0xFF) | (high & 0xFF) << 8;
    }

    /** 32-bit value from four bytes, lowest first. */
    public static int fourBytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xFF) | (b1 & 0xFF) << 8 | (b2 & 0xFF) << 16 | (b3 & 0xFF) << 24;
    }

    public static int toInt16(byte low, byte high) {
        return twoBytesToInt(low, high);
    }

    public static int toInt32(byte b0, byte b1, byte b2, byte b3) {
        return fourBytesToInt(b0, b1, b2, b3);
    }

    /** Unsigned 32-bit value from four bytes, lowest first. */
    public static long readUnsignedInt(byte b0, byte b1, byte b2, byte b3) {
        return fourBytesToInt(b0, b1, b2, b3) & 0xFFFFFFFFL;
    }

    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3) {
        return readUnsignedInt(b0, b1, b2, b3);
    }

    /** Unsigned 16-bit value from two bytes, the high one passed first. */
    public static int readUnsignedShort(byte high, byte low) {
        return twoBytesToInt(low, high);
    }

    /** Unsigned 16-bit value from two bytes, the high one passed first (BITalino frames). */
    public static int combine(byte high, byte low) {
        return twoBytesToInt(low, high);
    }

    /** The bytes as upper-case hex digits, two per byte, with no separator; null gives "". */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(String.format("%02X", value & 0xFF));
        }
        return builder.toString();
    }

    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }
}
