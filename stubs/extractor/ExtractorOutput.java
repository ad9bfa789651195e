// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package extractor;

import extract.TrackWriter;

public interface ExtractorOutput {
    TrackWriter track(int id, int type);
}
