// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package manifest;

public final class Period {
    public final long startMs;

    public Period(long startMs) {
        this.startMs = startMs;
    }
}
