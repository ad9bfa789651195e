// Stand-in for CameraX's completer of a pending request (not on Maven Central): the type only.
package config;

public class SurfaceConfig {
    public Object value;

    /** Completes the request with a value. */
    public void deliver(Object value) {
        this.value = value;
    }
}
