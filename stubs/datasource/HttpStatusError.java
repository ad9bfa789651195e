// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package datasource;

import java.io.IOException;

public final class HttpStatusError extends IOException {
    public final int responseCode;

    public HttpStatusError(int responseCode) {
        this.responseCode = responseCode;
    }
}
