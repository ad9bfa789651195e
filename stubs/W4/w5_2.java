// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

import com.xiaomi.push.service.Y_2;

public final class w5_2 {
    /**
     * Returns the unset time (no timestamp in the packet).
     */
    public static long a(Y_2 packet, int packetStart, int pid) {
        return -9223372036854775807L;
    }
}
