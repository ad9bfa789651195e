// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate and app/push2/ResponseSender use.
package events;

import java.util.concurrent.atomic.AtomicLong;

import upstream.DataSpec;

public final class LoadEvent {
    /** Source of the ids of load tasks. */
    public static final AtomicLong idCounter = new AtomicLong();

    public final DataSpec dataSpec;
    public final long loadDurationMs;

    public LoadEvent() {
        this(0L);
    }

    public LoadEvent(long loadDurationMs) {
        this.dataSpec = null;
        this.loadDurationMs = loadDurationMs;
    }

    public LoadEvent(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.loadDurationMs = 0;
    }
}
