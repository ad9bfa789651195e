// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// rethrows: the error a loading source ended with.
package app.holder;

import java.io.IOException;

public class StreamError extends IOException {
}
