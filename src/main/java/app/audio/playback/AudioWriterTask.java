/*
 * Runs one of two jobs for an AudioWriter, chosen by taskKind. Kind 0 is the writer loop: it waits
 * on the owner's pauseLock while paused, drains bufferQueue under queueLock, and writes each
 * buffer to the owner's AudioTrack. Any other kind reports the remaining frame count over the
 * owner's channel as "OnFeedSamples". The loop posts that report to owner.handler when buffered
 * frames fall to feedThreshold, and it sets feedRequested first so it never posts a second report
 * while the flag stays set; this code never clears the flag.
 */
package app.audio.playback;

import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class AudioWriterTask implements Runnable {
    public final AudioWriter owner;
    /**
     * 0 selects the writer loop; any other value selects the one-shot feed report.
     */
    public final int taskKind;
    public AudioWriterTask(AudioWriter owner, int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                // Writer loop: drains queued buffers into the audio track until stopped.
                android.os.Process.setThreadPriority(-16);
                while (owner.running) {
                    synchronized (owner.pauseLock) {
                        // The loop re-checks paused after each wake-up, so a notify while still
                        // paused puts the thread back to wait.
                        while (owner.paused) {
                            try {
                                owner.pauseLock.wait();
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    // running is checked again because the writer may have been stopped while this
                    // thread was paused.
                    if (owner.running) {
                        try {
                            if (owner.playing) {
                                while (true) {
                                    ReentrantLock queueLock = owner.queueLock;
                                    queueLock.lock();
                                    boolean empty = owner.bufferQueue.isEmpty();
                                    queueLock.unlock();
                                    if (empty) {
                                        break;
                                    }
                                    // The emptiness check and the poll take the lock separately,
                                    // so poll can still return null; the null checks below handle
                                    // that.
                                    ReentrantLock pollLock = owner.queueLock;
                                    pollLock.lock();
                                    ByteBuffer buffer = (ByteBuffer) owner.bufferQueue.poll();
                                    pollLock.unlock();
                                    if (buffer != null) {
                                        // The duplicate shares the bytes but has its own position,
                                        // so write advances only the copy's position.
                                        buffer = buffer.duplicate();
                                    }
                                    if (buffer != null) {
                                        AudioTrack audioTrack = owner.audioTrack;
                                        if (audioTrack != null) {
                                            // Mode 0 is AudioTrack's blocking write, which returns
                                            // once every remaining byte has been written.
                                            audioTrack.write(buffer, buffer.remaining(), 0);
                                        }
                                    }
                                    // Ask for more samples once the buffered frames run low.
                                    if (owner.remainingFrames() <= owner.feedThreshold && !owner.feedRequested) {
                                        owner.feedRequested = true;
                                        owner.handler.post(new AudioWriterTask(owner, 1));
                                    }
                                }
                            }
                            // The 5 ms sleep keeps the loop from spinning while it is not playing
                            // or has drained the queue; an interrupt is swallowed and the loop
                            // re-checks running.
                            Thread.sleep(5L);
                        } catch (InterruptedException e) {}
                    }
                }
                return;
            }
            default: {
                // The map carries the current remaining frame count, and invokeMethod gets a null
                // result callback, so no reply is handled.
                HashMap<String, Object> map = new HashMap<>();
                map.put("remaining_frames", owner.remainingFrames());
                owner.channel.invokeMethod("OnFeedSamples", map, null);
                return;
            }
        }
    }
}
