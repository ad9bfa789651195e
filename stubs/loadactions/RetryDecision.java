// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package loadactions;

/** What to do after a load error: retry (types 0 and 1) after the delay, or give up. */
public final class RetryDecision {
    public final int type;
    public final int kind;
    public final long retryDelayMs;
    public final boolean flag;

    public RetryDecision(int type, int kind, long retryDelayMs, boolean flag) {
        this.type = type;
        this.kind = kind;
        this.retryDelayMs = retryDelayMs;
        this.flag = flag;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
