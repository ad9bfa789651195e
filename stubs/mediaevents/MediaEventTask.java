// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/TaskRunnable uses.
package mediaevents;

public class MediaEventTask {
    public int index;
    public Object key;
}
