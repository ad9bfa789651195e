// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public class SubtitleWriter {
    public final List<EncodedSample> samples = new ArrayList<>();
    public long seekTimeUs;

    public void writeSample(EncodedSample sample) {
    }
}
