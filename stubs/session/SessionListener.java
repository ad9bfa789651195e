// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package session;

public interface SessionListener {
    void onSessionError(String message, Throwable cause);
}
