// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package bytes;

public final class BytePeek {
    private BytePeek() {
    }

    /** The big-endian int of the four bytes of data at offset. */
    public static int peekInt(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }
}
