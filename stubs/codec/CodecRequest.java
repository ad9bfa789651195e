// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import codecs.CodecDescriptor;

/** What a codec is created and configured with. */
public class CodecRequest {
    public CodecDescriptor info;
    public MediaFormat format;
    public Surface surface;
    public MediaCrypto crypto;
}
