// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
package app.seek;

/**
 * The seek points at or before and after a requested time (the same point twice on an exact hit).
 */
public final class SeekPoints {

    public final SeekPoint first;

    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
