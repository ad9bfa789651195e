// Stand-in for an ExoPlayer extractor of progressive media (not on Maven Central): the type only.
package app.media;

import app.seek.Extractor;

public final class ProgressiveExtractor implements Extractor {
}
