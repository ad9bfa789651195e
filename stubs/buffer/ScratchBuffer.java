// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// reads through: a byte array of a fixed size.
package buffer;

public class ScratchBuffer {

    public final byte[] data;

    public ScratchBuffer(int size) {
        this.data = new byte[size];
    }
}
