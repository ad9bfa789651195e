// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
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
