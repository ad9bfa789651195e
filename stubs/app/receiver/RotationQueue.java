// Stand-in for ExoPlayer's queue of values by timestamp (not on Maven Central): PlatformHelper's
// frame-rotation role creates one.
package app.receiver;

public final class RotationQueue {
    private final long[] timestamps;
    private final Object[] values;

    public RotationQueue(int initialCapacity) {
        timestamps = new long[initialCapacity];
        values = new Object[initialCapacity];
    }
}
