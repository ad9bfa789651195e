// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// reads into: a decoder's input buffer.
package decoder;

public class InputBuffer {
}
