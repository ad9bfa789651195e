// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the failure f/extras/CreationExtras throws.
package media;

public class IllegalSeekException extends IllegalStateException {
}
