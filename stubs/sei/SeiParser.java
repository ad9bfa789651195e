// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package sei;

import com.xiaomi.push.service.ByteReader;
import extract.TrackWriter;

public final class SeiParser {
    private SeiParser() {
    }

    /** Reads the caption data of an SEI payload into the outputs; this stand-in reads nothing. */
    public static void parse(long timeUs, ByteReader data, TrackWriter[] outputs) {
    }
}
