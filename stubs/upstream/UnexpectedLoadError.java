// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package upstream;

import java.io.IOException;

public final class UnexpectedLoadError extends IOException {
    public UnexpectedLoadError(Throwable cause) {
        super(cause);
    }
}
