// Stand-in for an ExoPlayer container extractor (not on Maven Central): the type only.
package formats;

import extract.MediaReader;

public final class ContainerReader implements MediaReader {
}
