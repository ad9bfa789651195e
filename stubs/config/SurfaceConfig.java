// Stand-in for CameraX's completer of a pending request (not on Maven Central): it keeps the value it is
// completed with (runnables/RunnableTask kinds 1 and 12).
package config;

public class SurfaceConfig {
    public Object value;

    /** Completes the request with a value. */
    public void deliver(Object value) {
        this.value = value;
    }
}
