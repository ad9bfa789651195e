// Stand-in for CameraX's completer of a pending request (not on Maven Central): it keeps the value it is
// completed with (runnables/RunnableTask kinds 1 and 12), and the future it cancels (app/events/StreamStep).
package config;

import completer.CancelHook;

public class SurfaceConfig {
    public Object value;

    /** Cancelled when the completer's future is cancelled. */
    public CancelHook cancelHook;

    /** Completes the request with a value. */
    public void deliver(Object value) {
        this.value = value;
    }
}
