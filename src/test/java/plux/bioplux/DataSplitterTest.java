/*
 * Feeds byte chunks to DataSplitter and frames to BTHCommunication.decodeData, then checks the
 * packets and AnalogSequence values that result. A frame is 0x30, a 16-bit little-endian sequence
 * number and 16-bit little-endian samples, followed by a checksum that FrameDecoder.checksum
 * computes over all bytes before it. Each test first sets the channel count from one analog
 * source.
 */
package plux.bioplux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcelable;

import info.telvavo.api.bioplux.bth.BTHCommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sensor.data.AnalogSequence;
import sensor.data.AnalogSource;

/** The byte stream of a device cut into packets and decoded, as the classic transport gets it. */
@RunWith(RobolectricTestRunner.class)
public class DataSplitterTest {
    /**
     * Collects every Parcelable the communication reports; the other two callbacks discard what
     * they receive.
     */
    private final List<Parcelable> data = new ArrayList<>();
    private final BTHCommunication communication = new BTHCommunication(RuntimeEnvironment.getApplication(), new OnDataAvailable() {
        @Override
        public void onDataAvailable(Parcelable parcelable) {
            data.add(parcelable);
        }

        @Override
        public void onDataAvailable(String identifier, int sequence, int[] samples, int digitalInput) {
        }

        @Override
        public void onDataLost(String identifier, int lost) {
        }
    }, null);

    /**
     * For example, frame(1, 100, 200) gives 30 01 00 64 00 C8 00 followed by the checksum: 8
     * bytes, since the length is 4 + 2 × samples.
     */
    private static byte[] frame(int sequence, int... samples) {
        byte[] frame = new byte[4 + 2 * samples.length];
        frame[0] = 0x30;
        frame[1] = (byte) sequence;
        frame[2] = (byte) (sequence >> 8);
        for (int i = 0; i < samples.length; i++) {
            frame[3 + 2 * i] = (byte) samples[i];
            frame[4 + 2 * i] = (byte) (samples[i] >> 8);
        }
        frame[frame.length - 1] = FrameDecoder.checksum(Arrays.copyOf(frame, frame.length - 1));
        return frame;
    }

    @Test
    public void packetsSplitAcrossChunksAreJoined() {
        communication.setNChannels(communication.checkSources(Arrays.asList(new AnalogSource((byte) 3, 1, 16, 1))));
        // A 5-byte reply starting with 0x10, whose last byte is replaced by the checksum of its
        // first four bytes.
        byte[] reply = {0x10, 2, 7, 8, 0};
        reply[4] = FrameDecoder.checksum(Arrays.copyOf(reply, 4));
        byte[] stream = new byte[0];
        // Appends the reply and then the frame, giving one 13-byte stream (5 + 8).
        for (byte[] packet : new byte[][] {reply, frame(1, 100, 200)}) {
            byte[] joined = Arrays.copyOf(stream, stream.length + packet.length);
            System.arraycopy(packet, 0, joined, stream.length, packet.length);
            stream = joined;
        }
        DataSplitter splitter = new DataSplitter(communication);
        // The first 3 bytes make no whole packet, so null is expected. They must be kept, because
        // the next call passes only the bytes from index 3 onward.
        assertNull(splitter.split(null, stream, 3));
        // The remaining 10 bytes complete both packets. They are expected back in stream order,
        // with nothing left pending.
        byte[][] packets = splitter.split(null, Arrays.copyOfRange(stream, 3, stream.length), stream.length - 3);
        assertEquals(2, packets.length);
        assertArrayEquals(reply, packets[0]);
        assertArrayEquals(frame(1, 100, 200), packets[1]);
        assertNull(splitter.pendingBytes);
    }

    @Test
    public void framesAreDecodedAndABadChecksumIsDropped() {
        communication.setNChannels(communication.checkSources(Arrays.asList(new AnalogSource((byte) 3, 1, 16, 1))));
        byte[] bad = frame(2, 5, 6);
        // Flipping the lowest bit of the checksum makes the second frame invalid, so only the
        // first frame is expected in data.
        bad[bad.length - 1] ^= 1;
        // A frame with two samples is 8 bytes long. The sample 40000 lies above the signed 16-bit
        // range and is expected back unchanged, so samples are read as unsigned.
        communication.decodeData(null, frame(1, 100, 40000), 8);
        communication.decodeData(null, bad, bad.length);
        assertEquals(1, data.size());
        AnalogSequence sequence = (AnalogSequence) data.get(0);
        assertEquals(1, sequence.sequence);
        assertArrayEquals(new int[] {100, 40000}, sequence.analogData);
    }
}
