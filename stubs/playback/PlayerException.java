// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the failure app/task/TaskRunner catches.
package playback;

public class PlayerException extends Exception {
}
