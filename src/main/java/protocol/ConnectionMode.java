/*
 * Lists the device commands with their one-byte codes. buildCommand lays out each command's
 * payload in a little-endian buffer, then frames it as code, length byte, payload and checksum.
 * fromCode maps a received byte back to its command. ConnectionModeMap indexes its table by
 * ordinal, so the order of the constants matters as well as their codes.
 */
package protocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import app.device.CommandParams;
import kotlin.Pair;
import plux.bioplux.FrameDecoder;
import sensor.data.AnalogSource;

/**
 * The commands of a biosignal device. A command goes out as its code, the payload length, the
 * payload (numbers little-endian) and a checksum ({@link FrameDecoder#checksum}) of the bytes
 * before it.
 */
public enum ConnectionMode {
    VERSION(0x01),
    DESCRIPTION(0x02),
    GET_UID(0x03),
    GET_SD_SIZE(0x04),
    PROPERTIES(0x05),
    BATTERY(0x06),
    GET_TIME(0x07),
    SET_TIME(0x08),
    START(0x09),
    END(0x0A),
    GET_SENSORS(0x0B),
    GET_SCHEDULES(0x0C),
    ADD_SCHEDULE(0x0D),
    DEL_SCHEDULE(0x0E),
    DEL_ALL_SCHEDULES(0x0F),
    GET_PARAMETER(0x10),
    SET_PARAMETER(0x11),
    READ_HEADER_BLOCK(0x12),
    READ_BLOCKS(0x13),
    ERASE_BLOCKS(0x14),
    GET_BIOBRUX_STATE(0x15),
    RESET(0x16);

    /**
     * Source slots of START and ADD_SCHEDULE: the table always has this many, unused ones zero.
     */
    public static final int SOURCE_SLOTS = 8;

    public final byte code;

    ConnectionMode(int code) {
        this.code = (byte) code;
    }

    /**
     * The command with this code, or null.
     */
    public static ConnectionMode fromCode(byte code) {
        // A linear search over all constants; the codes are distinct, so at most one matches.
        for (ConnectionMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }

    /**
     * The bytes of this command with its parameters (null when it takes none), and its code.
     */
    public Pair<byte[], Integer> buildCommand(CommandParams params) {
        // 64 bytes is enough for every payload here. The largest is ADD_SCHEDULE: 20 bytes of
        // schedule fields, 1 count byte and 8 slots of 4 bytes, 53 in all. START needs 4 + 1 + 32
        // = 37.
        ByteBuffer payload = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        switch (this) {
            case START:
                // START, SET_TIME, the parameter and block commands and the schedule commands read
                // params without a null check; only END accepts null params.
                payload.putFloat(params.frequency);
                putSources(payload, params.sources);
                break;
            case END:
                // END sends 1 only when params is given and endSchedule is set; otherwise it sends
                // 0.
                payload.put((byte) (params != null && params.endSchedule ? 1 : 0));
                break;
            case SET_TIME:
                payload.putLong(params.time);
                break;
            case GET_PARAMETER:
            case SET_PARAMETER:
                // The component and parameter ids are cut to one byte each. SET_PARAMETER then
                // appends its value bytes, if any.
                payload.put((byte) params.componentId).put((byte) params.parameterId);
                if (this == SET_PARAMETER && params.parameterValue != null) {
                    payload.put(params.parameterValue);
                }
                break;
            case READ_HEADER_BLOCK:
                payload.putInt(params.blockAddress);
                break;
            case READ_BLOCKS:
                // blockCount is cut to 16 bits.
                payload.putInt(params.blockAddress).putShort((short) params.blockCount);
                break;
            case ERASE_BLOCKS:
                payload.putInt(params.blockAddress).putInt(params.endBlockAddress);
                break;
            case ADD_SCHEDULE:
                // The long fields are cast to int, which keeps only their low 32 bits.
                payload.putInt((int) params.scheduleId).putInt((int) params.startTimestamp).putInt(params.duration)
                        .putInt((int) params.repeatInterval).putFloat(params.samplingRate);
                putSources(payload, params.sources);
                break;
            case DEL_SCHEDULE:
                payload.putInt((int) params.scheduleId);
                break;
            // The remaining commands carry no payload. VERSION, for example, becomes {0x01, 0x00,
            // 0x01}, since 0x01 XOR 0x00 = 0x01.
            default:
                break;
        }
        // The buffer position is the number of payload bytes written.
        int length = payload.position();
        byte[] command = new byte[length + 3];
        command[0] = code;
        command[1] = (byte) length;
        System.arraycopy(payload.array(), 0, command, 2, length);
        // The checksum covers the code, the length byte and the payload.
        command[length + 2] = FrameDecoder.checksum(java.util.Arrays.copyOf(command, length + 2));
        // The code is widened from byte to int; every code is below 0x80, so none comes out
        // negative.
        return new Pair<>(command, (int) code);
    }

    private static void putSources(ByteBuffer payload, List<? extends AnalogSource> sources) {
        // The count byte holds the list size. Each of the 8 slots is 4 bytes (port, resolution,
        // channel mask, frequency divisor), and slots past the list are all zeros.
        payload.put((byte) sources.size());
        for (int i = 0; i < SOURCE_SLOTS; i++) {
            AnalogSource source = i < sources.size() ? sources.get(i) : null;
            payload.put((byte) (source == null ? 0 : source.port))
                    .put((byte) (source == null ? 0 : source.resolution))
                    .put(source == null ? 0 : source.channelMask)
                    .put((byte) (source == null ? 0 : source.freqDivisor));
        }
    }
}
