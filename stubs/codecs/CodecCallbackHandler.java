// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package codecs;

import android.media.MediaCodec;
import android.os.HandlerThread;

public class CodecCallbackHandler {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public CodecCallbackHandler(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }
}
