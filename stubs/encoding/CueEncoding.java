// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package encoding;

import com.google.common.collect.ImmutableList;

public final class CueEncoding {
    private CueEncoding() {
    }

    public static byte[] encode(long durationUs, ImmutableList cues) {
        return new byte[0];
    }
}
