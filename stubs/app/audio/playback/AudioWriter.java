// Stand-in for the bundled audio plugin's PCM writer that owns AudioWriterTask (its source is not
// here): only the members the task uses. The feed request goes to the Dart side over its channel.
package app.audio.playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import channel.MethodChannel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

public final class AudioWriter {
    public final MethodChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object pauseLock = new Object();
    public final ReentrantLock queueLock = new ReentrantLock();
    public final ArrayDeque<ByteBuffer> bufferQueue = new ArrayDeque<>();
    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean playing;
    public volatile boolean feedRequested;
    public AudioTrack audioTrack;
    /** The queued frame count at or below which the writer asks for more samples. */
    public int feedThreshold;
    private final int bytesPerFrame;

    public AudioWriter(MethodChannel channel, int bytesPerFrame) {
        this.channel = channel;
        this.bytesPerFrame = bytesPerFrame;
    }

    /** The frames queued and not yet written to the track. */
    public int remainingFrames() {
        queueLock.lock();
        try {
            int bytes = 0;
            for (ByteBuffer buffer : bufferQueue) {
                bytes += buffer.remaining();
            }
            return bytes / bytesPerFrame;
        } finally {
            queueLock.unlock();
        }
    }
}
