// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.push;

import android.os.Bundle;

/**
 * Request carried from the push framework to the push service over {@link IPushService}: the
 * target uri with a header and a body bundle.
 */
public final class FrameParser {

    public String uri;

    public Bundle header;

    public Bundle body;
}
