// Stand-in for an ExoPlayer value type with an empty instance (not on Maven Central).
package app.frame;

public final class SensorFrame {

    public static final SensorFrame EMPTY = new SensorFrame();
}
