// Stand-in for ExoPlayer's ad playback state (not on Maven Central).
package app.track;

import app.bundle.Bundleable;

public final class TrackSet implements Bundleable {

    public final TrackInfo[] groups;
    public final long startUs;
    public final long durationUs;
    public final int itemIndex;

    public TrackSet(TrackInfo[] groups, long startUs, long durationUs, int itemIndex) {
        this.groups = groups;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.itemIndex = itemIndex;
    }
}
