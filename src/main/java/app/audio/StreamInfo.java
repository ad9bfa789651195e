package app.audio;

/**
 * Format of a stream of fixed-size blocks: bytes per block and average bytes per second.
 */
public final class StreamInfo {

    public final int blockSize;

    public final int bitrate;

    public StreamInfo(int blockSize, int bitrate) {
        this.blockSize = blockSize;
        this.bitrate = bitrate;
    }
}
