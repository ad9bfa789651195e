// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package loading;

import java.io.IOException;

public interface ErrorThrower {
    /** Throws the error that stopped loading, if there is one. */
    void checkError() throws IOException;
}
