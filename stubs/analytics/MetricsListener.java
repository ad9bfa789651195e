// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package analytics;

import player.PlaybackException;

public class MetricsListener {
    public PlaybackException pendingError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
