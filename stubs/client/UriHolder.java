// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package client;

import android.net.Uri;

/** The push service's content URIs; not known here. */
public final class UriHolder {
    public static Uri PRIVACY_URI;

    private UriHolder() {
    }
}
