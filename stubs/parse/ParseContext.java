// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package parse;

/** Hands out the ids of the tracks an extractor opens. */
public class ParseContext {
    public int trackId = -1;
    public Object language;

    public void advance() {
        trackId++;
        language = String.valueOf(trackId);
    }

    public void readHeader() {
        if (trackId < 0) {
            throw new IllegalStateException("advance() must be called first");
        }
    }
}
