// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package app.playlist;

import android.net.Uri;

/**
 * A variant stream of a multivariant playlist: its url.
 */
public final class Variant {

    public final Uri url;

    public Variant(Uri url) {
        this.url = url;
    }
}
