// Stand-in for media-player (ExoPlayer) internals (HLS playlist parsing) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package playlist;

import app.playlist.MultivariantPlaylist;
import app.playlist.PlaylistSnapshot;

/** Parses a media playlist with the multivariant playlist and the previous snapshot of it. */
public class PlaylistFetcher {
    public final MultivariantPlaylist multivariantPlaylist;
    public final PlaylistSnapshot previousSnapshot;

    public PlaylistFetcher(MultivariantPlaylist multivariantPlaylist, PlaylistSnapshot previousSnapshot) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousSnapshot = previousSnapshot;
    }
}
