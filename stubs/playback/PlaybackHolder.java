// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/task/TaskRunner uses.
package playback;

/** A message for a target, marked processed once handled. */
public class PlaybackHolder {
    public Target target;
    public int what;
    public Object payload;
    public boolean processed;
    public boolean delivered;

    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
    }

    public interface Target {
        void handleMessage(int what, Object payload) throws PlayerException;
    }
}
