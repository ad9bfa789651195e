// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package codec;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Queues input buffers to a codec on its own thread. */
public class CodecWrapper {
    public static final Object lock = new Object();
    public static final ArrayDeque pool = new ArrayDeque();

    public MediaCodec mediaCodec;
    public final AtomicReference pending = new AtomicReference();
    public final WorkerSignal worker = new WorkerSignal();
}
