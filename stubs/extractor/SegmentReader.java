// Stand-in for ExoPlayer's fragmented-media extractor (not on Maven Central): its settings.
package extractor;

import extract.MediaReader;
import parse.ParserSettings;

public final class SegmentReader implements MediaReader {

    public final ParserSettings settings;

    public final int flags;

    public SegmentReader(ParserSettings settings, int flags) {
        this.settings = settings;
        this.flags = flags;
    }
}
