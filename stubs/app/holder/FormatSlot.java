// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// hands to a read: holds the format read.
package app.holder;

public class FormatSlot {
}
