// Stand-in for media-player (Media3) internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package mediacodec;

import android.media.MediaCodec;

import codec.WorkerSignal;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Queues input buffers and parameters to a codec on its own thread. */
public class CryptoCodecWrapper {
    public static final Object lock = new Object();
    public static final ArrayDeque pool = new ArrayDeque();

    public MediaCodec mediaCodec;
    public final AtomicReference pending = new AtomicReference();
    public final WorkerSignal worker = new WorkerSignal();
}
