// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package scroll;

public class ScrollerState {
    public long startTime;
    public long stopTime;
    public long lastDeltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocity;

    public float getValueAt(long currentTime) {
        return 0.0f;
    }
}
