// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package options;

public class CaptureOptions {
    public final Object config;
    public final int kind;

    public CaptureOptions(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public static Object createKey(Object requestKey) {
        return requestKey;
    }
}
