// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package source;

import app.seek.SeekableMap;
import metadata.SourceInfo;

/** A media period reading one progressive stream. */
public class MediaSequencer {
    public SourceInfo sourceInfo;
    public SeekableMap timeSample;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    public boolean released;
    public Listener listener;

    public void tryFinishPreparing() {
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
