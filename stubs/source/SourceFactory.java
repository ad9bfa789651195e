// Stand-in for media-player (ExoPlayer) internals (HLS playlist parsing) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package source;

public interface SourceFactory {
    /** A new playlist parser. */
    Object openSource();
}
