package plux.bioplux;

import java.util.ArrayList;
import java.util.Arrays;

import info.telvavo.api.bioplux.BiopluxCommunication;
import protocol.ConnectionMode;
import protocol.ReplyType;
import sensor.data.DeviceSourceInfo;

/**
 * Cuts the byte stream of a device into its packets. A reply, error or event packet gives its
 * payload length in byte 1 (0xFF: in the two bytes after it); a data frame has the sequence
 * number and the samples of the channels being acquired. Bytes of a packet not yet whole wait for
 * the next chunk.
 */
public final class DataSplitter {
    private final BiopluxCommunication communication;
    public byte[] buffer;
    public boolean hasRemainder;
    public int frameLength;
    public int offset;
    public int sampleCount;
    public int requestedBlocks;
    public boolean headerFound;
    public int blockIndex;
    /** The bytes of a packet not yet whole, or null. */
    public byte[] pendingBytes;
    public byte[] pendingHeader;

    public DataSplitter(BiopluxCommunication communication) {
        this.communication = communication;
    }

    /**
     * The whole packets in the bytes received so far and the first len bytes of data, or null when
     * there is none yet.
     */
    public byte[][] split(ConnectionMode mode, byte[] data, int len) {
        byte[] pending = pendingBytes == null ? new byte[0] : pendingBytes;
        byte[] bytes = Arrays.copyOf(pending, pending.length + len);
        System.arraycopy(data, 0, bytes, pending.length, len);
        ArrayList<byte[]> packets = new ArrayList<>();
        int start = 0;
        while (start < bytes.length) {
            int length = packetLength(bytes, start);
            if (length <= 0 || start + length > bytes.length) {
                break;
            }
            packets.add(Arrays.copyOfRange(bytes, start, start + length));
            start += length;
        }
        pendingBytes = start < bytes.length ? Arrays.copyOfRange(bytes, start, bytes.length) : null;
        return packets.isEmpty() ? null : packets.toArray(new byte[0][]);
    }

    private int packetLength(byte[] bytes, int start) {
        if (ReplyType.Companion.fromCode(bytes[start]) == ReplyType.DATA_FRAMES) {
            int sampleBytes = 0;
            ArrayList<DeviceSourceInfo> sources = communication.getDeviceSourceInfo();
            if (sources == null || sources.isEmpty()) {
                sampleBytes = 2 * communication.getNChannels();
            } else {
                for (DeviceSourceInfo source : sources) {
                    sampleBytes += source.resolution / 8 * source.nChannels;
                }
            }
            return 4 + sampleBytes;
        }
        if (start + 1 >= bytes.length) {
            return -1;
        }
        if ((bytes[start + 1] & 0xFF) != 0xFF) {
            return (bytes[start + 1] & 0xFF) + 3;
        }
        if (start + 3 >= bytes.length) {
            return -1;
        }
        return ((bytes[start + 2] & 0xFF) | (bytes[start + 3] & 0xFF) << 8) + 5;
    }
}
