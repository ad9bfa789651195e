/*
 * Turns one raw device frame into a SensorFrame or ExtendedSensorFrame after checking the 4-bit
 * checksum in the low nibble of the frame's last byte. Both decoders run computeChecksum over the
 * whole buffer, so the buffer should hold exactly one frame. A checksum mismatch yields a frame
 * with no decoded data. Any exception during decoding, including a null identifier or an index out
 * of range, is rethrown unchecked as a PLUXException with ERROR_DECODE_INVALID_DATA.
 */
package device;

import kotlin.jvm.internal.Intrinsics;
import status.ErrorCode;
import info.telvavo.api.PLUXException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.decode.ByteUtils;

/**
 * Static helpers that parse BITalino raw byte buffers into typed [SensorFrame] or
 * [ExtendedSensorFrame] instances, including the 4-bit table checksum used to validate packets.
 */
public abstract class FrameDecoder {

    /**
     * Lookup table for the checksum; every entry is below 16, so the running checksum always stays
     * a valid index.
     */
    public static final byte[] nibbleTable = new byte[] {
            0x0, 0x3, 0x6, 0x5, 0xC, 0xF, 0xA, 0x9,
            0xB, 0x8, 0xD, 0xE, 0x7, 0x4, 0x1, 0x2
    };

    @NotNull
    public static final SensorFrame decodeSensorFrame(@Nullable String identifier, @NotNull byte[] buffer, @NotNull int[] chs, int frameLength) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");

        try {
            // Validate checksum coded in nibble (check buffer(frameLength - 1) with range 0x0-0xF).
            if ((buffer[frameLength - 1] & 0xF) == FrameDecoder.computeChecksum(buffer)) {
                // Frame sequence number (4 MSBs of the last frame byte).
                Intrinsics.checkNotNull(identifier);
                SensorFrame frame = new SensorFrame(identifier);
                frame.sequence = (buffer[frameLength - 1] & 0xF0) >> 4 & 0xF;
                int index = frameLength - 2;
                // j is the byte sign-extended to int, but each shift masked with & 1 still picks a
                // single bit, so bits 7 to 4 give digital[0] to digital[3].
                int j = buffer[index];
                frame.digital[0] = j >> 7 & 1;
                frame.digital[1] = j >> 6 & 1;
                frame.digital[2] = j >> 5 & 1;
                frame.digital[3] = j >> 4 & 1;

                // Frame analog data.
                if (!(chs.length == 0)) {
                    // Packed values run backwards from the end of the frame and land in analog at
                    // the port given by chs[k]. The first value takes the low nibble of the
                    // digital byte as its top 4 bits and the top 6 bits of the byte before it: low
                    // nibble 0xA and byte 0xFC give 0xA << 6 | 0x3F = 703.
                    frame.analog[chs[0]] = ((buffer[index] & 0xF) << 6 | (buffer[frameLength - 3] & 0xFC) >> 2) & 0x3FF;
                }

                if (chs.length >= 2) {
                    // 10 bits: the low 2 bits of byte frameLength - 3, then the whole byte
                    // frameLength - 4.
                    frame.analog[chs[1]] = ((buffer[frameLength - 3] & 0x3) << 8 | buffer[frameLength - 4] & 0xFF) & 0x3FF;
                }

                if (chs.length >= 3) {
                    frame.analog[chs[2]] = (((buffer[frameLength - 5] & 0xFF) << 2) | (buffer[frameLength - 6] & 0xC0) >> 6) & 0x3FF;
                }

                if (chs.length >= 4) {
                    frame.analog[chs[3]] = ((buffer[frameLength - 6] & 0x3F) << 4 | (buffer[frameLength - 7] & 0xF0) >> 4) & 0x3FF;
                }

                if (chs.length >= 5) {
                    // The fifth and sixth channels carry only 6 bits each, hence the 0x3F mask.
                    frame.analog[chs[4]] = (((buffer[frameLength - 7] & 0xF) << 2) | ((buffer[frameLength - 8] & 0xC0) >> 6)) & 0x3F;
                }

                if (chs.length >= 6) {
                    frame.analog[chs[5]] = buffer[frameLength - 8] & 0x3F;
                }
                return frame;
            } else {
                Intrinsics.checkNotNull(identifier);
                SensorFrame frame = new SensorFrame(identifier);
                // Sequence -1 marks a frame that failed the checksum.
                frame.sequence = -1;
                return frame;
            }
        } catch (Exception e) {
            // The checked PLUXException escapes through sneakyThrow because this method declares
            // no throws clause.
            throw sneakyThrow(new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA));
        }
    }

    @NotNull
    public static final ExtendedSensorFrame decodeExtendedFrame(@Nullable String identifier, @NotNull byte[] buffer, boolean v2Or4Flag) {
        // The v2Or4Flag layout adds a sequence byte, making frames 17 bytes instead of 16.
        int frameLength = v2Or4Flag ? 17 : 16;

        try {
            if ((buffer[frameLength - 1] & 0xF) == FrameDecoder.computeChecksum(buffer)) {
                Intrinsics.checkNotNull(identifier);
                ExtendedSensorFrame frame = new ExtendedSensorFrame(identifier);
                int j;
                if (v2Or4Flag) {
                    j = buffer[frameLength - 1];
                    frame.digital[0] = j >> 7 & 1;
                    frame.digital[1] = j >> 6 & 1;
                    frame.digital[2] = j >> 5 & 1;
                    frame.digital[3] = j >> 4 & 1;
                    // Here the whole byte before the last is the sequence, 0..255, and the battery
                    // sits just before it.
                    frame.sequence = buffer[frameLength - 2] & 0xFF;
                    frame.battery = buffer[frameLength - 3] & 0xFF;
                    // The timestamp and each analog value come from byte pairs passed to
                    // ByteUtils.combine, walking down to buffer[0] for analog[5].
                    frame.timestamp = ByteUtils.combine(buffer[frameLength - 5], buffer[frameLength - 4]);
                    frame.analog[0] = ByteUtils.combine(buffer[frameLength - 7], buffer[frameLength - 6]);
                    frame.analog[1] = ByteUtils.combine(buffer[frameLength - 9], buffer[frameLength - 8]);
                    frame.analog[2] = ByteUtils.combine(buffer[frameLength - 11], buffer[frameLength - 10]);
                    frame.analog[3] = ByteUtils.combine(buffer[frameLength - 13], buffer[frameLength - 12]);
                    frame.analog[4] = ByteUtils.combine(buffer[frameLength - 15], buffer[frameLength - 14]);
                    frame.analog[5] = ByteUtils.combine(buffer[frameLength - 17], buffer[frameLength - 16]);
                } else {
                    j = buffer[frameLength - 1];
                    frame.digital[0] = j >> 7 & 1;
                    frame.digital[1] = j >> 6 & 1;
                    frame.digital[2] = j >> 5 & 1;
                    frame.digital[3] = j >> 4 & 1;
                    // Without the sequence byte, every field shifts one position toward the end.
                    frame.battery = buffer[frameLength - 2] & 0xFF;
                    frame.timestamp = ByteUtils.combine(buffer[frameLength - 4], buffer[frameLength - 3]);
                    frame.analog[0] = ByteUtils.combine(buffer[frameLength - 6], buffer[frameLength - 5]);
                    frame.analog[1] = ByteUtils.combine(buffer[frameLength - 8], buffer[frameLength - 7]);
                    frame.analog[2] = ByteUtils.combine(buffer[frameLength - 10], buffer[frameLength - 9]);
                    frame.analog[3] = ByteUtils.combine(buffer[frameLength - 12], buffer[frameLength - 11]);
                    frame.analog[4] = ByteUtils.combine(buffer[frameLength - 14], buffer[frameLength - 13]);
                    frame.analog[5] = ByteUtils.combine(buffer[frameLength - 16], buffer[frameLength - 15]);
                }
                return frame;
            } else {
                Intrinsics.checkNotNull(identifier);
                return new ExtendedSensorFrame(identifier);
            }
        } catch (Exception e) {
            throw sneakyThrow(new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA));
        }
    }

    /**
     * Feeds every byte but the last through the table, high nibble first and then low nibble, each
     * time looking up the running value and XORing in the nibble. The final lookup after the last
     * byte's high nibble yields a result in 0..15.
     */
    public static final byte computeChecksum(@NotNull byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");

        byte checksum = (byte) 0;

        for (int i = 0, ln = data.length - 1; i < ln; i++) {
            checksum = (byte) ((nibbleTable[checksum] & 0xFF) ^ ((data[i] & 0xFF) >> 4));
            checksum = (byte) ((data[i] & 0xF) ^ (nibbleTable[checksum] & 0xFF));
        }

        // Last byte: only its high nibble, the low nibble holds the checksum itself.
        checksum = (byte) ((nibbleTable[checksum] & 0xFF) ^ ((data[data.length - 1] & 0xFF) >> 4));
        checksum = (byte) (nibbleTable[checksum] & 0xFF);

        return checksum;
    }

    // Throws the given exception, checked or not, without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
