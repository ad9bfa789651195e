// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/task/TaskRunner
// and f/extras/CreationExtras use.
package player;

/** A playback info for the player, with the pending operations it accounts for and the reasons of its change. */
public final class PlaybackUpdate {
    public final MediaPeriodInfo info;
    public int operationCount;
    public boolean hasReason;
    public int reason;
    public boolean hasChange;
    public int change;

    public PlaybackUpdate(MediaPeriodInfo info) {
        this.info = info;
    }

    /** Sets how many of the player's pending operations this update accounts for. */
    public void setUpdateType(int operationCount) {
        this.operationCount = operationCount;
    }
}
