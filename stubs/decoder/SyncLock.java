// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package decoder;

public class SyncLock {
    public int droppedCount;
    public int renderedCount;
}
