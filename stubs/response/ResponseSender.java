// Stand-in for Play services' cancellation token (not on Maven Central): whether its source was
// cancelled; owner is read by runnables/RunnableTask kind 10 (a CameraX camera under the same name).
package response;

public class ResponseSender {

    private volatile boolean cancelled;

    public Object owner;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
