// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package seeking;

import app.seek.SeekPoint;
import app.seek.SeekPoints;
import app.seek.SeekableMap;

/** A map that can't seek: every time maps to the start. */
public class FixedTime implements SeekableMap {
    public final long durationUs;

    public FixedTime(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0, 0);
        return new SeekPoints(start, start);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
