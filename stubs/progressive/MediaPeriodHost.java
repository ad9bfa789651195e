// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler and app/task2/DispatchTask use.
package progressive;

import android.os.Handler;

import app.seek.SeekableMap;
import metadata.SourceInfo;

/** A media period reading one progressive stream. */
public class MediaPeriodHost {
    public Handler handler;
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
