// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package datasource;

import java.io.IOException;

public class DataSourceFailure extends IOException {
    public static final int defaultReason = 0;

    public final int reason;

    public DataSourceFailure(int reason) {
        this.reason = reason;
    }
}
