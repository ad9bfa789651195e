// Stand-in for ExoPlayer's ad group (not on Maven Central): its time, count, states, uris,
// durations and preload flag; creator rebuilds one from its bundle.
package app.track;

import android.net.Uri;

import app.bundle.BundleFactory;
import app.bundle.Bundleable;
import app.media.MultiTypeHandler;

public final class TrackInfo implements Bundleable {

    public static final BundleFactory creator = new MultiTypeHandler(11);

    public final long timeUs;
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isPreloaded;

    public TrackInfo(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean isPreloaded) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isPreloaded = isPreloaded;
    }
}
