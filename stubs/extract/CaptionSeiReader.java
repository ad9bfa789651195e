// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package extract;

import media.ByteReader;

public final class CaptionSeiReader {
    private CaptionSeiReader() {
    }

    /** Hands the caption payload left in data to each writer that has a format. */
    public static void consume(long timeUs, ByteReader data, TrackWriter[] outputs) {
        byte[] payload = new byte[data.bytesLeft()];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) data.readUnsignedByte();
        }
        for (TrackWriter output : outputs) {
            if (output != null) {
                output.format(payload);
            }
        }
    }
}
