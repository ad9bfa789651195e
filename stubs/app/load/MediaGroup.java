// Stand-in for ExoPlayer's track group (not on Maven Central): a name and its formats; EMPTY is
// the factory that rebuilds a group from its bundle.
package app.load;

import app.bundle.Bundleable;
import app.bundle.Format;
import app.media.MultiTypeHandler;

public final class MediaGroup implements Bundleable {

    public static final MultiTypeHandler EMPTY = new MultiTypeHandler(8);

    public final String name;

    public final Format[] formats;

    public MediaGroup(String name, Format[] formats) {
        this.name = name;
        this.formats = formats;
    }
}
