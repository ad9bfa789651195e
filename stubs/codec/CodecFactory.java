// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package codec;

import java.io.IOException;

public interface CodecFactory {
    CodecWrapper createCodec(CodecRequest request) throws IOException;
}
