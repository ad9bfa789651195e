// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

/** The timeline of an RTSP source, refreshed when its duration is known. */
public class TimelineState {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public boolean placeholder = true;

    /** Publishes the updated timeline; this stand-in keeps it only. */
    public void refresh() {
    }
}
