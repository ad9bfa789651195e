package app.parcel;

import com.xiaomi.push.service.ByteReader;

/**
 * Returns one above Long.MIN_VALUE whenever the packet cannot yield a timestamp, so callers must
 * check for that value.
 */
public abstract class PacketTimestampReader {
    public static long readTimestamp(ByteReader packet, int firstReadPosition, int pid) {
        packet.setPosition(firstReadPosition);
        // Five bytes are needed: the four-byte header plus the length byte.
        if (packet.remaining() < 5) {
            return -9223372036854775807L;
        }
        int pcrHeader = packet.readInt();
        if ((8388608 & pcrHeader) != 0) {
            return -9223372036854775807L;
        }
        // Mask 0x1FFF00 shifted right by 8 leaves 13 bits to compare with pid.
        if (((2096896 & pcrHeader) >> 8) != pid) {
            return -9223372036854775807L;
        }
        boolean adaptationFieldExists = (32 & pcrHeader) != 0;
        if (!adaptationFieldExists || packet.readUnsignedByte() < 7 || packet.remaining() < 7 || (packet.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcrBytes = new byte[6];
        packet.readBytes(0, pcrBytes.length, pcrBytes);
        // Bits taken: 8+8+8+8+1 = 33, the top bit of byte 4 being the last.
        return ((pcrBytes[0] & 255L) << 25) | ((pcrBytes[1] & 255L) << 17) | ((pcrBytes[2] & 255L) << 9) | ((pcrBytes[3] & 255L) << 1) | ((pcrBytes[4] & 255L) >> 7);
    }
}
