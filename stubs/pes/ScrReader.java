// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package pes;

import com.xiaomi.push.service.Y_2;

public final class ScrReader {
    private ScrReader() {
    }

    /** The system clock reference of the pack header at the buffer's position; none is read here. */
    public static long readScr(Y_2 buffer) {
        return -9223372036854775807L;
    }
}
