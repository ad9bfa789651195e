/*
 * Mutable holder pairing a sample count with elapsed time in nanoseconds.
 */
package app.callback2;

public final class SampleStats {
    public int sampleCount;
    public long elapsedNanos;

    public SampleStats() {
    }
}
