// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher and app/worker/WorkerHandler use.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A codec run with a callback thread and a queueing thread (MediaDispatcher); its input buffers
 * are queued to the codec on the queueing thread (WorkerHandler).
 */
public class CodecWrapper {
    public static final Object lock = new Object();
    public static final ArrayDeque pool = new ArrayDeque();

    public final MediaCodec mediaCodec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public final AtomicReference pending = new AtomicReference();
    public final WorkerSignal worker = new WorkerSignal();

    public CodecWrapper(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.mediaCodec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    public static void configure(CodecWrapper wrapper, MediaFormat format, Surface surface, MediaCrypto crypto) {
        wrapper.mediaCodec.configure(format, surface, crypto, 0);
    }

    public void release() {
        mediaCodec.release();
        callbackThread.quit();
        queueingThread.quit();
    }
}
