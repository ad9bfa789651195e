// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// reads into: a buffer of sample data.
package codec;

public class CodecBuffer {
}
