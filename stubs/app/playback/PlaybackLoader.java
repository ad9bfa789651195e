// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.playback;

/** A loader whose load reports to its listener. */
public class PlaybackLoader {
    public Object listener;

    public void onLoadFinished() {
    }
}
