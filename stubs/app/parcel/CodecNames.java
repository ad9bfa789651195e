// Stand-in for media-player (ExoPlayer) internals (RTSP) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package app.parcel;

import java.util.Locale;

public final class CodecNames {
    private CodecNames() {
    }

    /** The encoding name in upper case, as the supported names are written. */
    public static String normalize(String name) {
        return name.toUpperCase(Locale.US);
    }
}
