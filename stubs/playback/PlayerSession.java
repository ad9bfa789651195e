// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the type app/task/TaskRunner uses.
package playback;

public class PlayerSession {
}
