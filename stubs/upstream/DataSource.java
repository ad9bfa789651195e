// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package upstream;

import android.net.Uri;

public class DataSource {
    /** The URI of the last opened data, after redirects; null before one is opened. */
    public Uri lastOpenedUri;
}
