package plux.bioplux;

import java.util.ArrayList;
import java.util.Arrays;

import info.telvavo.api.PLUXException;
import sensor.data.AnalogSequence;
import sensor.data.DeviceSourceInfo;
import status.DeviceModel;
import status.ErrorCode;

/**
 * Decoder of bioplux data frames: the kind byte, the sequence number (16 bits), the samples of the
 * enabled channels (little-endian, of their source's resolution, 16 bits when none is known) and
 * the checksum of the bytes before it. A frame whose checksum fails decodes to sequence -1.
 */
public abstract class FrameDecoder {

    /** XOR of the bytes: the last byte of every packet, computed over the bytes before it. */
    public static byte checksum(byte[] bytes) {
        byte sum = 0;
        for (byte value : bytes) {
            sum ^= value;
        }
        return sum;
    }

    private static boolean checksumValid(byte[] frame) {
        return frame.length > 3 && frame[frame.length - 1] == checksum(Arrays.copyOf(frame, frame.length - 1));
    }

    private static int sample(byte[] frame, int index, int bytes) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            value |= (frame[index + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /** A frame of nChannels 16-bit samples (BLE). */
    public static AnalogSequence decode(int nChannels, byte[] frame, String identifier, int previousSeq) throws PLUXException {
        return decodeFrame(identifier, null, nChannels, new ArrayList<>(), frame, 0, false, null, previousSeq);
    }

    /** A frame whose channels have their sources' resolutions. */
    public static AnalogSequence decodeFrame(String identifier, DeviceModel model, int nChannels, ArrayList<DeviceSourceInfo> sources, byte[] frame, int digitalInput, boolean isBlocks, String comments, int previousSeq) throws PLUXException {
        AnalogSequence sequence = new AnalogSequence(identifier);
        sequence.digitalInput = digitalInput;
        sequence.comments = comments;
        if (!checksumValid(frame)) {
            sequence.sequence = -1;
            sequence.analogData = new int[0];
            return sequence;
        }
        try {
            sequence.sequence = sample(frame, 1, 2);
            int[] data = new int[nChannels];
            int index = 3;
            int channel = 0;
            if (sources == null || sources.isEmpty()) {
                for (; channel < nChannels; channel++, index += 2) {
                    data[channel] = sample(frame, index, 2);
                }
            } else {
                for (DeviceSourceInfo source : sources) {
                    int bytes = source.resolution / 8;
                    for (int i = 0; i < source.nChannels; i++, channel++, index += bytes) {
                        data[channel] = sample(frame, index, bytes);
                    }
                }
            }
            if (index != frame.length - 1) {
                throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
            }
            sequence.analogData = data;
            return sequence;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
    }

    /** Row 0 holds the sequence number (-1 when the checksum fails), row 1 the samples. */
    public static int[][] decodeFrames(int nChannels, int previousSeq, byte[] frame) throws PLUXException {
        AnalogSequence sequence = decode(nChannels, frame, "", previousSeq);
        if (sequence.sequence == -1) {
            return new int[][]{{-1}};
        }
        return new int[][]{{sequence.sequence}, sequence.analogData};
    }
}
