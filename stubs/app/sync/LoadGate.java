// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.sync;

/** Whether loads may complete, read and written under LOCK. */
public final class LoadGate {
    public static final Object LOCK = new Object();
    public static boolean enabled;

    private LoadGate() {
    }
}
